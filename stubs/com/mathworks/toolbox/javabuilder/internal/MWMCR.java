/*
 * Stand-in for the MATLAB Runtime's Java API, which runs the component's M-code with GNU Octave.
 */
package com.mathworks.toolbox.javabuilder.internal;

public class MWMCR
{
    // Folder the component's archive was extracted into
    private final java.io.File fFolder;

    private boolean fDisposed;

    private MWMCR(java.io.File aFolder)
    {
        fFolder = aFolder;
    }

    /**
     * Extracts the component's archive into <extract location>/<componentId>
     */
    public static MWMCR newInstance(com.mathworks.toolbox.javabuilder.MWComponentOptions aOptions, Class<?> aClass,
        String aComponentName, String aComponentId, int[] aVersion) throws com.mathworks.toolbox.javabuilder.MWException
    {
        // No extract folder means the cache, named from the Runtime's version
        String aRoot = aOptions.getExtractLocation().getDirectory();
        if (null == aRoot)
        {
            aRoot = new java.io.File(System.getProperty("java.io.tmpdir"), "mcrCache" + aVersion[0] + "." + aVersion[1]).getPath();
        }
        java.io.File aFolder = new java.io.File(aRoot, aComponentId);

        // Unzip every entry of the archive into the folder
        try (java.util.zip.ZipInputStream aZip = new java.util.zip.ZipInputStream(aOptions.getCtfSource().open(aComponentName)))
        {
            for (java.util.zip.ZipEntry aEntry; null != (aEntry = aZip.getNextEntry()); )
            {
                java.nio.file.Path aPath = new java.io.File(aFolder, aEntry.getName()).toPath();
                java.nio.file.Files.createDirectories(aEntry.isDirectory() ? aPath : aPath.getParent());
                if (!aEntry.isDirectory())
                {
                    java.nio.file.Files.copy(aZip, aPath, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        catch (java.io.IOException e)
        {
            throw new com.mathworks.toolbox.javabuilder.MWException("Cannot read the archive of " + aComponentName + ": " + e, e);
        }
        return new MWMCR(aFolder);
    }

    /**
     * Runs the function on rhs and sets each element of lhs to the text Octave displays for that output
     */
    public void invoke(java.util.List lhs, java.util.List rhs, MWFunctionSignature aSignature)
        throws com.mathworks.toolbox.javabuilder.MWException
    {
        // Call with as many outputs as lhs holds, then display each after a separator
        StringBuilder aOutputs = new StringBuilder();
        StringBuilder aDisplay = new StringBuilder();
        for (int i = 0; i < lhs.size(); i++)
        {
            aOutputs.append(i == 0 ? "" : ", ").append("o").append(i);
            aDisplay.append("printf('\\036'); disp(o").append(i).append(");");
        }
        String aCall = toCall(aSignature, rhs) + ";";
        String[] aParts = run(lhs.isEmpty() ? aCall : "[" + aOutputs + "] = " + aCall + aDisplay).split("\036", -1);

        // The first part is whatever the function printed itself
        for (int i = 0; i < lhs.size(); i++)
        {
            lhs.set(i, aParts[i + 1].trim());
        }
    }

    /**
     * Runs the function on the arguments as char arrays and shows what it returns on System.out
     */
    public void runMain(MWFunctionSignature aSignature, String[] args) throws com.mathworks.toolbox.javabuilder.MWException
    {
        // No semicolon, so Octave shows the result as ans = ...
        System.out.print(run(toCall(aSignature, java.util.Arrays.asList(args))));
    }

    /**
     * The inputs as a list
     */
    public static java.util.List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature aSignature)
    {
        return null == rhs ? new java.util.ArrayList<Object>() : java.util.Arrays.asList(rhs);
    }

    public void dispose()
    {
        fDisposed = true;
    }

    /*
     * Runs the code in octave-cli with the component on its path and returns what it printed
     */
    private String run(String aCode) throws com.mathworks.toolbox.javabuilder.MWException
    {
        if (fDisposed)
        {
            throw new com.mathworks.toolbox.javabuilder.MWException("The MATLAB Runtime instance has been disposed");
        }
        try
        {
            // Output and errors go to files, so neither pipe can fill up
            java.io.File aOut = java.io.File.createTempFile("octave", ".out");
            java.io.File aErr = java.io.File.createTempFile("octave", ".err");
            try
            {
                Process aProcess = new ProcessBuilder("octave-cli", "-q", "--norc", "--eval",
                    "addpath(" + toLiteral(fFolder.getPath()) + "); " + aCode)
                    .redirectOutput(aOut).redirectError(aErr).start();
                int aStatus = aProcess.waitFor();
                String aErrors = new String(java.nio.file.Files.readAllBytes(aErr.toPath()), "UTF-8");
                if (0 != aStatus)
                {
                    // Octave's own "error: ..." line names what went wrong
                    java.util.regex.Matcher aMatch = java.util.regex.Pattern.compile("(?m)^error: .*").matcher(aErrors);
                    throw new com.mathworks.toolbox.javabuilder.MWException(aMatch.find() ? aMatch.group() : aErrors.trim());
                }
                return new String(java.nio.file.Files.readAllBytes(aOut.toPath()), "UTF-8");
            }
            finally
            {
                aOut.delete();
                aErr.delete();
            }
        }
        catch (java.io.IOException | InterruptedException e)
        {
            throw new com.mathworks.toolbox.javabuilder.MWException("Cannot run octave-cli: " + e, e);
        }
    }

    /*
     * The call of the function on the inputs, each as an Octave literal
     */
    private static String toCall(MWFunctionSignature aSignature, java.util.List<?> aInputs)
        throws com.mathworks.toolbox.javabuilder.MWException
    {
        java.util.List<String> aLiterals = new java.util.ArrayList<String>();
        for (Object aValue : aInputs)
        {
            aLiterals.add(toLiteral(aValue));
        }
        return aSignature.fName + "(" + String.join(", ", aLiterals) + ")";
    }

    /*
     * A number, logical, string, or 1-D or 2-D primitive array as an Octave literal
     */
    private static String toLiteral(Object aValue) throws com.mathworks.toolbox.javabuilder.MWException
    {
        if (aValue instanceof Number || aValue instanceof Boolean)
        {
            return String.valueOf(aValue);
        }
        if (aValue instanceof String)
        {
            return "'" + ((String) aValue).replace("'", "''") + "'";
        }
        Class<?> aType = null == aValue ? null : aValue.getClass().getComponentType();
        if (null != aType && (aType.isPrimitive() || aType.isArray() && aType.getComponentType().isPrimitive()))
        {
            // Rows of a 2-D array are separated by semicolons, elements of a row by commas
            StringBuilder aText = new StringBuilder("[");
            for (int i = 0; i < java.lang.reflect.Array.getLength(aValue); i++)
            {
                aText.append(i == 0 ? "" : aType.isArray() ? "; " : ", ").append(toLiteral(java.lang.reflect.Array.get(aValue, i)));
            }
            return aText.append("]").toString();
        }
        throw new com.mathworks.toolbox.javabuilder.MWException("Cannot pass a " + (null == aValue ? "null" : aValue.getClass().getName()) + " to Octave");
    }
}
