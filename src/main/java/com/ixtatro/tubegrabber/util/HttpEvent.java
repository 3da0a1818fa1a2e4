/*
 * Carries one immutable playlist id from whoever posts it to its subscribers.
 */
package com.ixtatro.tubegrabber.util;

/**
 * Posted on EventBus once a channel's uploads playlist id is known.
 */
public class HttpEvent {
    public final String playListID;

    public HttpEvent(String playListID) {
        this.playListID = playListID;
    }
}
