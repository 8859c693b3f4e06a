/*
 * Full profile of one person record, held in eleven string fields that run from identity and
 * contact data to card and plate numbers. Each accessor is a plain read or write of its field, so
 * an unset field stays null. No format is enforced on phone, email or number values.
 */
package com.android.business.entity.archives;

import java.io.Serializable;

public class ArchivesPersonDetail implements Serializable {
    private String id;
    private String name;
    private String avatarUrl;
    private String gender;
    /**
     * The group is held only as a string value, not as a reference to any group object.
     */
    private String group;
    private String tel;
    private String email;
    private String identity;
    private String address;
    private String cardNo;
    /**
     * Plate number kept as free text. The same kind of value appears as ArchivesVehicle.plateNo,
     * but nothing here links the two objects.
     */
    private String plateNo;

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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
}
