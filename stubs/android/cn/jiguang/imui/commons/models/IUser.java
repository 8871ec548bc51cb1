/*
 * Stand-in for the Aurora IMUI library (cn.jiguang.imui), which no reachable registry serves.
 * Only the members the app calls. IUser is the sender shown on a message bubble.
 */
package cn.jiguang.imui.commons.models;

public interface IUser {

    String getId();

    String getDisplayName();

    /**
     * Handed to ImageLoader.loadAvatarImage: a URL, a local path or the string "R.drawable.name".
     */
    String getAvatarFilePath();
}
