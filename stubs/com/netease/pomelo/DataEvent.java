// Stand-in for the NetEase Pomelo client (com.netease.pomelo), which no registry serves: a pushed message (no caller reads it).
package com.netease.pomelo;

public class DataEvent {
}
