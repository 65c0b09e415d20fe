// Stand-in for the analytics content-view event: an event (c) whose m(name) puts the content name.
package com.a.a.a;

public class s extends c {

    public s m(String name) {
        Er.Eq.put("contentName", name);
        return this;
    }
}
