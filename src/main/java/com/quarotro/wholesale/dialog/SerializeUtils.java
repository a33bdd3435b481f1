/*
 * Makes deep copies by writing an object with Java serialization into an in-memory byte array and
 * reading it back, so the result is a separate object graph. Any failure is rethrown as
 * IllegalStateException with the cause attached.
 */
package com.quarotro.wholesale.dialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public  class  SerializeUtils {

    private static ObjectInputStream toObjectInputStream(Object obj)
            throws IOException, ClassNotFoundException {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(out);
        oos.writeObject(obj);
        // Closing the output stream flushes it before its bytes are read back.
        oos.close();

        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        return new ObjectInputStream(in);

    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepCopy(T src) {
        T dest = null;
        try {
            ObjectInputStream ois = toObjectInputStream(src);
            dest = (T) ois.readObject();
            ois.close();
        } catch (Exception e) {
            throw new IllegalStateException("Deep copy failed", e);
        }

        return dest;
    }

    /**
     * The list and every element must be serializable; otherwise writing fails and is reported as
     * IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    public static<T> List<T> copyList(List<T> src) {
        List<T> dest = null;
        try {
            ObjectInputStream ois = toObjectInputStream(src);
            dest= (List<T>) ois.readObject();
            ois.close();
        } catch (Exception e) {
            throw new IllegalStateException("List copy failed", e);
        }

        return dest;
    }
}
