// Stands in for Chaquopy's com.chaquo.python.Python; runs on Jython and imports the modules of src/main/python from the class path.
package com.chaquo.python;

import java.util.Properties;

import org.python.core.Py;
import org.python.core.PyString;
import org.python.core.PySystemState;
import org.python.core.imp;

public class Python {

    public static class Platform {
    }

    private static Python instance;
    private boolean ready;

    public static synchronized void start(Platform platform) {
        if (instance == null) {
            instance = new Python();
        }
    }

    public static synchronized Python getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Python is not started");
        }
        return instance;
    }

    public synchronized PyObject getModule(String name) {
        // The interpreter is made on the first import, not in start.
        if (!ready) {
            Properties props = new Properties();
            props.setProperty("python.import.site", "false");
            props.setProperty("python.cachedir.skip", "true");
            PySystemState.initialize(System.getProperties(), props, new String[0], Python.class.getClassLoader());
            Py.getSystemState().path.append(new PyString("__pyclasspath__/"));
            ready = true;
        }
        return PyObject.of(imp.importName(name, false));
    }
}
