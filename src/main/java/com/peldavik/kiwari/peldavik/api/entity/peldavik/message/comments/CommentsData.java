/*
 * Binds a response of the form {"results": {"comments": [...]}}, turning each array element into a
 * Comment; unknown keys at both levels are ignored.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer holding a page of comments.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentsData {

    /**
     * Stays null when the response has no "results" key, so callers reach comments only after
     * checking it.
     */
    @JsonProperty("results")
    private Results results;

    public CommentsData() {
    }

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Results {

        @JsonProperty("comments")
        private List<Comment> comments = new ArrayList<Comment>();

        public List<Comment> getComments() {
            return comments;
        }

        public void setComments(List<Comment> comments) {
            this.comments = comments;
        }
    }

}
