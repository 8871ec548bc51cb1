/*
 * Holds one page of videos as a status, a desc and a list of rows. Each row pairs a cover image
 * path and a video path with a title, a summary, a review flag and an optional job link.
 */
package com.elremex.laowumerchant.bean;

import java.util.List;

/**
 * Reply of empl/getInfoList and busi/getInfoList: one page of videos.
 */
public class VideoListBean {
    private String status;
    private String desc;
    private List<RetValBean> retVal;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public List<RetValBean> getRetVal() {
        return retVal;
    }

    /**
     * One video. isAudit 0 means not reviewed yet; jobId 0 means no job is attached.
     */
    public static class RetValBean {
        private int id;
        /**
         * jobId is a primitive int, so a video with no job reads as 0. Check for 0 before using it
         * as a job key.
         */
        private int jobId;
        private int isAudit;
        /**
         * imgPath and videoPath are separate strings, so a row can carry a cover image without a
         * video or the reverse.
         */
        private String imgPath;
        private String videoPath;
        private String title;
        private String summary;

        public int getId() {
            return id;
        }

        public int getJobId() {
            return jobId;
        }

        public int getIsAudit() {
            return isAudit;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }
    }
}
