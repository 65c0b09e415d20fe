// Stand-in for the analytics session event: an event's type (Fs) with the app's metadata (Fr).
package com.a.a.a;

final class ah {

    final ak Fr;
    final aj Fs;

    ah(ak metadata, ai event) {
        Fr = metadata;
        Fs = event.Fs;
    }
}
