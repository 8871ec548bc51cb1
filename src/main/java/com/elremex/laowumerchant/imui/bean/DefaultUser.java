package com.elremex.laowumerchant.imui.bean;

import cn.jiguang.imui.commons.models.IUser;

/**
 * Sender of a chat message. avatar is a URL, a local path or the string "R.drawable.name".
 */
public class DefaultUser implements IUser {
    private String id;
    private String displayName;
    private String avatar;

    /**
     * All three values are stored as given; none of them is checked.
     */
    public DefaultUser(String id, String displayName, String avatar) {
        this.id = id;
        this.displayName = displayName;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getAvatarFilePath() {
        // Returned unchanged, so the caller must resolve an "R.drawable.name" value; it is not
        // resolved here.
        return avatar;
    }
}
