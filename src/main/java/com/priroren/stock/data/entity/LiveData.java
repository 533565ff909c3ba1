/*
 * Holds a live-listing response: a boolean result, a message and a list of Data entries, each a
 * flat set of seventeen String fields with getters and setters. No field is initialised, so data
 * may be null and result reads false until set. Every Data field is a String, even where the name
 * suggests a flag, a count or an id, so callers compare with equals and parse numbers themselves.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class LiveData {

    /**
     * A primitive boolean, so an unset result reads as false, the same as an explicit false.
     */
    private boolean result;
    private String message;
    /**
     * The stored reference is returned as is; entries keep the order they were set in.
     */
    private List<Data> data;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * A field left unset is null, so comparisons are best written constant-first, as
     * "x".equals(field), to avoid a NullPointerException. Field names are used exactly as written,
     * so renaming one changes which key a field-name-based mapper fills.
     */
    public static class Data {

        private String liveswitch;
        private String liveid;
        private String livestatus;
        private String graphicauth;
        private String livename;
        /**
         * A String, not a boolean, so checking it means comparing text. The values it may hold are
         * not defined here.
         */
        private String isvideo;
        private String displayone;
        private String userid;
        private String livetitle;
        private String streamId;
        private String livetype;
        private String videoid;
        private String liveurl;
        private String username;
        /**
         * replynum and liveonlinenum are text. Using them as counts needs Integer.parseInt or
         * similar: "120" gives 120, while null or non-digit text throws NumberFormatException.
         */
        private String replynum;
        private String livechannel;
        private String liveonlinenum;

        public String getLiveswitch() {
            return liveswitch;
        }

        public String getLiveid() {
            return liveid;
        }

        public String getLivestatus() {
            return livestatus;
        }

        public String getGraphicauth() {
            return graphicauth;
        }

        public String getLivename() {
            return livename;
        }

        public String getIsvideo() {
            return isvideo;
        }

        public String getDisplayone() {
            return displayone;
        }

        public String getUserid() {
            return userid;
        }

        public String getLivetitle() {
            return livetitle;
        }

        public String getStreamId() {
            return streamId;
        }

        public String getLivetype() {
            return livetype;
        }

        public String getVideoid() {
            return videoid;
        }

        public String getLiveurl() {
            return liveurl;
        }

        public String getUsername() {
            return username;
        }

        public String getReplynum() {
            return replynum;
        }

        public String getLivechannel() {
            return livechannel;
        }

        public String getLiveonlinenum() {
            return liveonlinenum;
        }

        public void setLiveswitch(String liveswitch) {
            this.liveswitch = liveswitch;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        public void setLivestatus(String livestatus) {
            this.livestatus = livestatus;
        }

        public void setGraphicauth(String graphicauth) {
            this.graphicauth = graphicauth;
        }

        public void setLivename(String livename) {
            this.livename = livename;
        }

        public void setIsvideo(String isvideo) {
            this.isvideo = isvideo;
        }

        public void setDisplayone(String displayone) {
            this.displayone = displayone;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setLivetitle(String livetitle) {
            this.livetitle = livetitle;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public void setLivetype(String livetype) {
            this.livetype = livetype;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public void setLiveurl(String liveurl) {
            this.liveurl = liveurl;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setReplynum(String replynum) {
            this.replynum = replynum;
        }

        public void setLivechannel(String livechannel) {
            this.livechannel = livechannel;
        }

        public void setLiveonlinenum(String liveonlinenum) {
            this.liveonlinenum = liveonlinenum;
        }
    }
}
