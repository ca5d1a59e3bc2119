// Stands in for Chaquopy's com.chaquo.python.PyObject; wraps a Jython object.
package com.chaquo.python;

import org.python.core.Py;
import org.python.core.PyString;

public class PyObject {

    private final org.python.core.PyObject obj;

    private PyObject(org.python.core.PyObject obj) {
        this.obj = obj;
    }

    static PyObject of(org.python.core.PyObject obj) {
        return obj == null || obj == Py.None ? null : new PyObject(obj);
    }

    public PyObject get(Object key) {
        return of(obj.__findattr__(key.toString()));
    }

    public PyObject call(Object... args) {
        org.python.core.PyObject[] pyArgs = new org.python.core.PyObject[args.length];
        // Every argument becomes a positional Python argument in this stub, whereas Chaquopy's
        // call treats trailing Kwarg objects as keyword arguments.
        for (int i = 0; i < args.length; i++) {
            pyArgs[i] = Py.java2py(args[i]);
        }
        return of(obj.__call__(pyArgs));
    }

    public <T> T toJava(Class<T> klass) {
        // A Python 2 str holds bytes as chars 0..255.
        if (klass == byte[].class && obj instanceof PyString) {
            String s = ((PyString) obj).getString();
            byte[] bytes = new byte[s.length()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) s.charAt(i);
            }
            return klass.cast(bytes);
        }
        Object value = obj.__tojava__(klass);
        if (value == Py.NoConversion) {
            throw new ClassCastException("Cannot convert " + obj.getType().fastGetName() + " to " + klass.getName());
        }
        return klass.cast(value);
    }
}
