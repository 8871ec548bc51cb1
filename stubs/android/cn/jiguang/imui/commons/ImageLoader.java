/*
 * Stand-in for the Aurora IMUI library (cn.jiguang.imui), which no reachable registry serves.
 * Only the members the app calls. The app implements ImageLoader; MsgListAdapter calls it to fill
 * the avatar, image and video-cover views of each bubble.
 */
package cn.jiguang.imui.commons;

import android.widget.ImageView;

public interface ImageLoader {

    /**
     * Called for every bubble with the sender's IUser.getAvatarFilePath().
     */
    void loadAvatarImage(ImageView avatarImageView, String string);

    /**
     * Called for image bubbles with the message's media file path.
     */
    void loadImage(ImageView imageView, String string);

    /**
     * Called for video bubbles with the message's media file path.
     */
    void loadVideo(ImageView imageCover, String uri);
}
