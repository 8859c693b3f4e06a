/*
 * Carries the request values for removing authorization from people: a list of person ids and a
 * list of person organization codes. The two lists are independent fields, and nothing here ties
 * their lengths or order together. They render as name=value lines or as a brace summary.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 人员取消授权请求参数
 */
@Keep
public class BRMSFacePersonUnauthorizeParam implements Serializable {

    /**
     * 人员id
     */
    public List<String> personIds;

    /**
     * 人员组织编码
     */
    public List<String> personOrgCodes;

    public BRMSFacePersonUnauthorizeParam() {
    }

    public List<String> getPersonIds() {
        return personIds;
    }

    public List<String> getPersonOrgCodes() {
        return personOrgCodes;
    }

    /**
     * Each list is printed with its own toString on a separate line ending in a newline. For
     * standard lists this looks like "personIds=[1, 2]", and an unset list prints as "null".
     */
    public String getUrlEncodedParam() {
        return "personIds=" + personIds + "\n" + "personOrgCodes=" + personOrgCodes + "\n";
    }

    public void setPersonIds(List<String> personIds) {
        this.personIds = personIds;
    }

    public void setPersonOrgCodes(List<String> personOrgCodes) {
        this.personOrgCodes = personOrgCodes;
    }

    /**
     * Both lists go through listToString, so a null list and an empty list each print as "[]".
     */
    public String toString() {
        return "{personIds:" + listToString(personIds) + ",personOrgCodes:" + listToString(personOrgCodes) + "}";
    }

    public BRMSFacePersonUnauthorizeParam(List<String> personIds, List<String> personOrgCodes) {
        this.personIds = personIds;
        this.personOrgCodes = personOrgCodes;
    }

    /**
     * list 转 String
     *
     * @param list list
     * @return String
     */
    public String listToString(List<?> list) {
        // Appends each element and a comma, then deletes the final comma. For example, ids "1" and
        // "2" give "[1,2]". Elements must be non-null.
        if (list != null && list.size() != 0) {
            StringBuffer tempStr = new StringBuffer();
            tempStr.append("[");
            for (Object bean:list) {
                tempStr.append(bean.toString()).append(",");
            }
            tempStr.delete(tempStr.length() - 1,tempStr.length());
            return tempStr.append("]").toString();
        }
        return "[]";
    }
}
