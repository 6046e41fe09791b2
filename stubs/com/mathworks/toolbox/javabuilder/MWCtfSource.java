/*
 * Stand-in for the MATLAB Runtime's Java API, which runs the component's M-code with GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

public abstract class MWCtfSource
{
    /**
     * Opens the archive of the named component; a missing archive is an IOException.
     */
    public abstract java.io.InputStream open(String aComponentName) throws java.io.IOException;
}
