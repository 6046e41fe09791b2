/*
 * Stand-in for the MATLAB Runtime's Java API, which runs the component's M-code with GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

public class MWCtfDirectorySource extends MWCtfSource
{
    private final String fDirectory;

    public MWCtfDirectorySource(String aDirectory)
    {
        fDirectory = aDirectory;
    }

    public java.io.InputStream open(String aComponentName) throws java.io.IOException
    {
        return new java.io.FileInputStream(new java.io.File(fDirectory, aComponentName + ".ctf"));
    }
}
