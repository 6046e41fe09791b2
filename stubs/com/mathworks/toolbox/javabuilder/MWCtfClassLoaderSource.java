/*
 * Stand-in for the MATLAB Runtime's Java API, which runs the component's M-code with GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> aClass)
    {
        fClass = aClass;
    }

    public java.io.InputStream open(String aComponentName) throws java.io.IOException
    {
        // The archive is the resource <name>.ctf beside the class
        java.io.InputStream aStream = fClass.getResourceAsStream(aComponentName + ".ctf");
        if (null == aStream)
        {
            throw new java.io.FileNotFoundException(aComponentName + ".ctf beside " + fClass.getName());
        }
        return aStream;
    }
}
