/*
 * Summary row for a person record: identifier, name, type and avatar URL, all strings with no
 * checks. It lacks the contact and card fields of ArchivesPersonDetail, and nothing here converts
 * between the two.
 */
package com.android.business.entity.archives;

import java.io.Serializable;

public class ArchivesPerson implements Serializable {
    private String id;
    private String name;
    private String type;
    private String avatarUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
