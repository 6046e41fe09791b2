/*
 * Stand-in for the MATLAB Runtime's Java API, which runs the component's M-code with GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation
{
    /**
     * A cache folder under the system temp dir, named from the Runtime's version
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fDirectory;

    public MWCtfExtractLocation(String aDirectory)
    {
        fDirectory = aDirectory;
    }

    /**
     * The folder to extract into, or null for the cache
     */
    public String getDirectory()
    {
        return fDirectory;
    }
}
