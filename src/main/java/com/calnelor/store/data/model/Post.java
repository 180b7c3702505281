package com.calnelor.store.data.model;

import java.util.List;

/**
 * A post with its image and the users who liked it. likedBy is changed in place by like and
 * unlike.
 */
public class Post {

    private String id;
    private String imageUrl;
    /**
     * Boxed, so width and height may be null; unboxing them into an int then throws.
     */
    private Integer imageWidth;
    private Integer imageHeight;
    private User creator;
    /**
     * Stored as given, not copied, so the caller's list and getLikedBy() share one instance and
     * like or unlike edits reach both.
     */
    private List<User> likedBy;
    private String createdAt;

    public Post(String id, String imageUrl, Integer imageWidth, Integer imageHeight, User creator,
                List<User> likedBy, String createdAt) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.creator = creator;
        this.likedBy = likedBy;
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<User> getLikedBy() {
        return likedBy;
    }

    /**
     * A post's creator or one of its likers.
     */
    public static class User {

        private String id;
        private String name;
        private String profilePicUrl;

        public User(String id, String name, String profilePicUrl) {
            this.id = id;
            this.name = name;
            this.profilePicUrl = profilePicUrl;
        }

        public String getId() {
            return id;
        }
    }
}
