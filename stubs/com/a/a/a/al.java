// Stand-in for the converter that turns analytics events into bytes for the events files (ad); nothing calls it.
package com.a.a.a;

final class al {
}
