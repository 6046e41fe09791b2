/*
 * Stand-in for the MATLAB Runtime's Java API, which runs the component's M-code with GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception
{
    public MWException(String aMessage)
    {
        super(aMessage);
    }

    public MWException(String aMessage, Throwable aCause)
    {
        super(aMessage, aCause);
    }
}
