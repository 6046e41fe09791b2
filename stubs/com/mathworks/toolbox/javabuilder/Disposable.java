/*
 * Stand-in for the MATLAB Runtime's Java API, which runs the component's M-code with GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
