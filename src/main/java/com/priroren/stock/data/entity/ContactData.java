/*
 * Holds a contact listing with summary texts, an invitation icon and text, and a list of Contact
 * entries. Every member is a plain string or list with accessors, and nothing is validated or
 * derived. Contact is an inner class, so each entry belongs to a ContactData instance.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class ContactData {
    /**
     * Null until set, so callers iterating it need a null check.
     */
    private List<Contact> contactList;
    private String contactName;
    private String contactNum;
    private String contactTip1;
    private String contactTip2;
    private String invitationIcon;
    private String invitationText;

    public List<Contact> getContactList() {
        return this.contactList;
    }

    public String getContactName() {
        return this.contactName;
    }

    public String getContactNum() {
        return this.contactNum;
    }

    public String getContactTip1() {
        return this.contactTip1;
    }

    public String getContactTip2() {
        return this.contactTip2;
    }

    public String getInvitationIcon() {
        return this.invitationIcon;
    }

    public String getInvitationText() {
        return this.invitationText;
    }

    public void setContactList(List<Contact> contactList) {
        this.contactList = contactList;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public void setContactTip1(String contactTip1) {
        this.contactTip1 = contactTip1;
    }

    public void setContactTip2(String contactTip2) {
        this.contactTip2 = contactTip2;
    }

    /**
     * Second setter for contactNum under another name; calling either setContactNum or
     * setContectNum overwrites the same field, and the last call wins.
     */
    public void setContectNum(String contectNum) {
        this.contactNum = contectNum;
    }

    public void setInvitationIcon(String invitationIcon) {
        this.invitationIcon = invitationIcon;
    }

    public void setInvitationText(String invitationText) {
        this.invitationText = invitationText;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance (outer.new
     * Contact()) and each Contact keeps a hidden reference to that ContactData.
     */
    public class Contact {
        private String logoPhotoUrl;
        private String name;
        private String newSign;
        private String relationID;
        private String relationUserName;
        /**
         * State is kept as a string with no fixed set of values checked here.
         */
        private String state;

        public Contact() {
        }

        public String getLogoPhotoUrl() {
            return this.logoPhotoUrl;
        }

        public String getName() {
            return this.name;
        }

        public String getNewSign() {
            return this.newSign;
        }

        public String getRelationID() {
            return this.relationID;
        }

        public String getRelationUserName() {
            return this.relationUserName;
        }

        public String getState() {
            return this.state;
        }

        public void setLogoPhotoUrl(String logoPhotoUrl) {
            this.logoPhotoUrl = logoPhotoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewSign(String newSign) {
            this.newSign = newSign;
        }

        public void setRelationID(String relationID) {
            this.relationID = relationID;
        }

        public void setRelationUserName(String relationUserName) {
            this.relationUserName = relationUserName;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
