// Stand-in for the disk cache library's optional result: a snapshot or editor, or nothing.
package com.c.a;

public class h {
    private final Object value;

    h(Object value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public Object get() {
        return value;
    }
}
