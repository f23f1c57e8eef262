package com.baidu.mapapi;

/** Stand-in for Baidu map's CoordType: the coordinate system the map SDK works in. */
public enum CoordType {
    BD09LL
}
