/*
 * Represents one message entry, combining values filled in through setters (ids, sender, content,
 * counts, time strings) with fields the class initialises itself. Those are sendingProgress at -1,
 * uploadState at 0, showTime false, and contentList and userIcons as empty lists. There are two
 * identity checks: equals and hashCode go by uploadId, while equalsId compares msgId with the same
 * null rule. Every other member is a plain getter or setter with no cross-field logic, so no
 * setter keeps these defaults or identities consistent.
 */
package com.priroren.stock.data.entity;

import java.util.ArrayList;
import java.util.List;

public class MessageData
{

    /**
     * addTime : 发送日期
     * linkfy : 链接数据
     * logoPhotoUrl : 头像
     * messageType : 消息标志
     * msgContent : 内容
     * msgId : 消息ID
     * msgState : 消息状态
     * replyNumber : 评论数
     * sdPath : 本地sd卡路径
     * title : 标题
     * unread : 是否未读
     * userId : 用户Id
     * userName : 用户名
     * isImg : 内容是否是图片
     * relationId : 人物Id
     * relationName : 人物名
     * sendingProgress : 发送进度，默认 -1
     * uploadId : 上传Id，用于判断两条消息是否相同
     */

    private String addTime;
    private LinkfyData linkfy;
    private String logoPhotoUrl;
    private String messageType;
    private String msgContent;
    private String msgId;
    private String msgState;
    private String replyNumber;
    private String sdPath;
    private String title;
    private String unread;
    private String userId;
    private String userName;
    private String isImg;
    private String relationId;
    private String relationName;
    private String parentSign;
    private String parentId;
    private String uploadId;
    /**
     * uploadState starts explicitly at 0, the same as the int default; quickSetting has no
     * initializer and is therefore 0 as well until set.
     */
    private int uploadState = 0;
    private int quickSetting;
    private List<TopicContentData> contentList;
    private String getTime;
    private String info;
    private String IMUrl;
    private String msgType;
    private String result;


    private boolean showTime = false;
    private int sendingProgress;
    /**
     * Begins as an empty ArrayList, so callers can add to getUserIcons() straight away;
     * setUserIcons may replace it with any list, including null, which removes that guarantee.
     */
    private List<Integer> userIcons = new ArrayList<>();

    {
        // The instance initializer runs for every constructor before its body. It gives
        // sendingProgress -1, a value distinct from a real progress of 0, and it gives contentList
        // an empty list, so getContentList() is non-null on a fresh object.
        sendingProgress = -1;
        contentList = new ArrayList<>();
    }

    public String getAddTime()
    {
        return addTime;
    }

    /**
     * Two messages are equal only when both uploadIds are non-null and equal. If either is null
     * the result is false, even against itself, so a message with no uploadId is never found by
     * List.contains or remove. hashCode is derived from uploadId, so hash-based collections follow
     * this equality.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MessageData)) {
            return false;
        } else {
            MessageData msgData = (MessageData)o;
            return msgData.getUploadId() != null && this.getUploadId()!= null ? msgData.getUploadId().equals(this.getUploadId()) : false;
        }
    }

    @Override
    public int hashCode() {
        return uploadId != null ? uploadId.hashCode() : 0;
    }

    /**
     * Uses the same null rule as equals but keyed on msgId, so a message with no msgId matches
     * nothing, itself included. It is not an override, so hash-based collections never use it. For
     * example, two objects with msgId "12" and different non-null uploadIds are equal under
     * equalsId but not under equals.
     */
    public boolean equalsId(Object o) {
        if (!(o instanceof MessageData)) {
            return false;
        } else {
            MessageData msgData = (MessageData)o;
            return msgData.getMsgId() != null && this.getMsgId()!= null ? msgData.getMsgId().equals(this.getMsgId()) : false;
        }
    }

    public List<TopicContentData> getContentList()
    {
        return contentList;
    }

    public String getGetTime()
    {
        return getTime;
    }

    public String getIMUrl()
    {
        return IMUrl;
    }

    public String getInfo()
    {
        return info;
    }

    public String getIsImg()
    {
        return isImg;
    }

    public LinkfyData getLinkfy()
    {
        return linkfy;
    }

    public String getLogoPhotoUrl()
    {
        return logoPhotoUrl;
    }

    public String getMessageType()
    {
        return messageType;
    }

    public String getMsgContent()
    {
        return msgContent;
    }

    public String getMsgId()
    {
        return msgId;
    }

    public String getMsgState()
    {
        return msgState;
    }

    public String getMsgType()
    {
        return msgType;
    }

    public String getParentId()
    {
        return parentId;
    }

    public String getParentSign()
    {
        return parentSign;
    }

    public int getQuickSetting()
    {
        return quickSetting;
    }

    public String getRelationId()
    {
        return relationId;
    }

    public String getRelationName()
    {
        return relationName;
    }

    public String getReplyNumber()
    {
        return replyNumber;
    }

    public String getResult()
    {
        return result;
    }

    public String getSdPath()
    {
        return sdPath;
    }

    /**
     * Returns -1 unless setSendingProgress has stored another value.
     */
    public int getSendingProgress()
    {
        return sendingProgress;
    }

    public String getTitle()
    {
        return title;
    }

    public String getUnread()
    {
        return unread;
    }

    public String getUploadId()
    {
        return uploadId;
    }

    public int getUploadState()
    {
        return uploadState;
    }

    public List<Integer> getUserIcons()
    {
        return userIcons;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getUserName()
    {
        return userName;
    }

    public boolean isShowTime()
    {
        return showTime;
    }

    public void setAddTime(String addTime)
    {
        this.addTime = addTime;
    }

    /**
     * Replaces the list outright; passing null undoes the empty-list default set by the
     * initializer.
     */
    public void setContentList(List<TopicContentData> contentList)
    {
        this.contentList = contentList;
    }

    public void setGetTime(String getTime)
    {
        this.getTime = getTime;
    }

    public void setIMUrl(String IMUrl)
    {
        this.IMUrl = IMUrl;
    }

    public void setInfo(String info)
    {
        this.info = info;
    }

    public void setIsImg(String isImg)
    {
        this.isImg = isImg;
    }

    public void setLinkfy(LinkfyData linkfy)
    {
        this.linkfy = linkfy;
    }

    public void setLogoPhotoUrl(String logoPhotoUrl)
    {
        this.logoPhotoUrl = logoPhotoUrl;
    }

    public void setMessageType(String messageType)
    {
        this.messageType = messageType;
    }

    public void setMsgContent(String msgContent)
    {
        this.msgContent = msgContent;
    }

    /**
     * msgId feeds only equalsId; changing it has no effect on equals or hashCode.
     */
    public void setMsgId(String msgId)
    {
        this.msgId = msgId;
    }

    public void setMsgState(String msgState)
    {
        this.msgState = msgState;
    }

    public void setMsgType(String msgType)
    {
        this.msgType = msgType;
    }

    public void setParentId(String parentId)
    {
        this.parentId = parentId;
    }

    public void setParentSign(String parentSign)
    {
        this.parentSign = parentSign;
    }

    public void setQuickSetting(int quickSetting)
    {
        this.quickSetting = quickSetting;
    }

    public void setRelationId(String relationId)
    {
        this.relationId = relationId;
    }

    public void setRelationName(String relationName)
    {
        this.relationName = relationName;
    }

    public void setReplyNumber(String replyNumber)
    {
        this.replyNumber = replyNumber;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public void setSdPath(String sdPath)
    {
        this.sdPath = sdPath;
    }

    public void setSendingProgress(int sendingProgress)
    {
        this.sendingProgress = sendingProgress;
    }

    public void setShowTime(boolean showTime)
    {
        this.showTime = showTime;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setUnread(String unread)
    {
        this.unread = unread;
    }

    /**
     * Changing uploadId changes equals and hashCode, so doing it while the object sits in a
     * HashSet or is a HashMap key leaves it in the wrong bucket, and later lookups can miss it.
     */
    public void setUploadId(String uploadId)
    {
        this.uploadId = uploadId;
    }

    public void setUploadState(int uploadState)
    {
        this.uploadState = uploadState;
    }

    public void setUserIcons(List<Integer> userIcons)
    {
        this.userIcons = userIcons;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }
}
