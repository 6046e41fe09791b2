/*
 * Tests Class1, whose ValviDex call runs an M-function in octave-cli through MWMCR and gives back
 * the first input as the text Octave displays. The tests reach it through main, the three call
 * forms, the folder and options constructors, disposal and an RMI proxy. Each test builds its own
 * instances and disposes them, so a disposed runtime never leaks into another test.
 */
package ValviDex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

class Class1Test
{
    /**
     * JUnit creates a fresh empty folder for each test, which serves as an archive source or an
     * extract location.
     */
    @TempDir
    Path fFolder;

    @Test
    void mainPrintsTheResultAndOnlyReportsAFailure()
    {
        // The real streams are kept so the finally block can restore them; without it, later tests
        // would print into these buffers.
        PrintStream aOut = System.out;
        PrintStream aErr = System.err;
        ByteArrayOutputStream aOutput = new ByteArrayOutputStream();
        ByteArrayOutputStream aErrors = new ByteArrayOutputStream();
        try
        {
            System.setOut(new PrintStream(aOutput, true));
            System.setErr(new PrintStream(aErrors, true));
            Class1.main(new String[] { "img.png", "3" });
            // Three inputs make Octave fail, and main must report this on System.err rather than
            // throw, or the assertions below would never run.
            Class1.main(new String[] { "a", "b", "c" });
        }
        finally
        {
            System.setOut(aOut);
            System.setErr(aErr);
        }
        // runMain leaves the semicolon off the call, so Octave shows the result as "ans =
        // img.png".
        assertEquals("ans = img.png", aOutput.toString().trim());
        assertTrue(aErrors.toString().contains("called with too many inputs"), aErrors.toString());
    }

    @Test
    void callFormsGiveBackTheFirstInputAndOctaveErrorsThrow() throws Exception
    {
        Class1 aClass1 = new Class1();
        assertArrayEquals(new Object[] { "img.png" }, aClass1.ValviDex(1, "img.png", 3.0));
        // With zero outputs, invoke runs the bare call and no output is read back.
        assertEquals(0, aClass1.ValviDex(0, "img.png", 3.0).length);

        // The size of the array sets how many outputs are requested, and the result is written
        // into it in place.
        Object[] aLhs = new Object[1];
        aClass1.ValviDex(aLhs, new Object[] { "img.png", 3.0 });
        assertEquals("img.png", aLhs[0]);

        // The list must already hold one element, because invoke requests lhs.size() outputs and
        // fills them with set; an empty list would request none.
        List<Object> aList = new ArrayList<Object>(Arrays.asList((Object) null));
        aClass1.ValviDex(aList, Arrays.asList((Object) "img.png", 3.0));
        assertEquals("img.png", aList.get(0));

        // These messages are the "error: ..." line that run picks out of Octave's error output.
        assertTrue(assertThrows(MWException.class, () -> aClass1.ValviDex(1, "a", "b", "c")).getMessage().contains("too many inputs"));
        assertTrue(assertThrows(MWException.class, () -> aClass1.ValviDex(2, "a", "b")).getMessage().contains("too many outputs"));
        aClass1.dispose();
    }

    @Test
    void pathConstructorReadsTheArchiveFromTheFolder() throws Exception
    {
        // The empty folder has no ValviDex.ctf yet, so opening the archive fails and surfaces as
        // MWException.
        assertThrows(MWException.class, () -> new Class1(fFolder.toString()));
        Files.copy(Class1.class.getResourceAsStream("ValviDex.ctf"), fFolder.resolve("ValviDex.ctf"));
        Class1 aClass1 = new Class1(fFolder.toString());
        assertEquals("img.png", aClass1.ValviDex(1, "img.png", 3.0)[0]);
        aClass1.dispose();
    }

    @Test
    void optionsWithoutASourceFallBackToThePackagedArchive() throws Exception
    {
        MWComponentOptions aOptions = new MWComponentOptions(new MWCtfExtractLocation(fFolder.toString()));
        Class1 aClass1 = new Class1(aOptions);
        assertEquals("img.png", aClass1.ValviDex(1, "img.png", 3.0)[0]);
        // The caller's options keep a null source even though the packaged archive was used.
        assertNull(aOptions.getCtfSource());
        // newInstance extracts the archive into <extract location>/<componentId>.
        assertTrue(Files.isDirectory(fFolder.resolve("Test_Image_C_5D16D3A9319FF8CCC38D1ED973BE0F6A")));
        aClass1.dispose();
    }

    @Test
    void disposedInstancesThrowAndDisposeAllInstancesReachesEveryOne() throws Exception
    {
        Class1 aFirst = new Class1();
        aFirst.dispose();
        assertThrows(MWException.class, () -> aFirst.ValviDex(1, "a", "b"));

        Class1 aSecond = new Class1();
        Class1 aThird = new Class1();
        // This reaches instances that were never disposed one by one.
        Class1.disposeAllInstances();
        assertThrows(MWException.class, () -> aSecond.ValviDex(1, "a", "b"));
        assertThrows(MWException.class, () -> aThird.ValviDex(1, "a", "b"));
    }

    @Test
    void class1RemoteAnswersOverRmi() throws Exception
    {
        // Served as the README example serves it
        Class1 aClass1 = new Class1();
        System.setProperty("java.rmi.server.hostname", "localhost");
        // The proxy forwards each Class1Remote method to the Class1 method with the same name and
        // parameter types. It wraps the underlying failure in a RemoteException so that it can
        // cross RMI.
        Class1Remote aProxy = (Class1Remote) java.lang.reflect.Proxy.newProxyInstance(
            Class1Remote.class.getClassLoader(), new Class<?>[] { Class1Remote.class },
            (aObject, aMethod, aArgs) ->
            {
                try
                {
                    return Class1.class.getMethod(aMethod.getName(), aMethod.getParameterTypes()).invoke(aClass1, aArgs);
                }
                catch (java.lang.reflect.InvocationTargetException e)
                {
                    throw new java.rmi.RemoteException("ValviDex failed", e.getCause());
                }
            });
        // Port 0 asks for an anonymous port, so the test does not depend on a fixed free port.
        java.rmi.registry.Registry aRegistry = java.rmi.registry.LocateRegistry.createRegistry(0);
        try
        {
            aRegistry.bind("ValviDex", java.rmi.server.UnicastRemoteObject.exportObject(aProxy, 0));
            Class1Remote aRemote = (Class1Remote) aRegistry.lookup("ValviDex");
            assertEquals("img.png", aRemote.ValviDex(1, "img.png", 3.0)[0]);
            assertThrows(java.rmi.RemoteException.class, () -> aRemote.ValviDex(1, "a", "b", "c"));
            // The dispose call travels through the proxy to the local Class1, so the next remote
            // call fails.
            aRemote.dispose();
            assertThrows(java.rmi.RemoteException.class, () -> aRemote.ValviDex(1, "a", "b"));
        }
        finally
        {
            // Both exports are removed forcibly so that no RMI listener outlives the test.
            java.rmi.server.UnicastRemoteObject.unexportObject(aProxy, true);
            java.rmi.server.UnicastRemoteObject.unexportObject(aRegistry, true);
        }
    }
}
