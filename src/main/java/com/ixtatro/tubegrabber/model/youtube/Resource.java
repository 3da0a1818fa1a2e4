/*
 * Gson sets both fields. A subclass's type argument decides how the id JSON is read, and
 * TitleAdapter reads the snippet.
 */
package com.ixtatro.tubegrabber.model.youtube;

/**
 * One item of a list answer: its id (a string, or an Id object in search results) and snippet.
 */
public class Resource<I> {
    private I id;
    private Snippet snippet;

    public I getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }
}
