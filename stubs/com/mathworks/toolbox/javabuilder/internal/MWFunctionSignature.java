/*
 * Stand-in for the MATLAB Runtime's Java API, which runs the component's M-code with GNU Octave.
 */
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
    // Name of the M-function; Octave itself checks the counts
    final String fName;

    public MWFunctionSignature(int aNargout, boolean aVarargout, String aName, int aNargin, boolean aVarargin)
    {
        fName = aName;
    }
}
