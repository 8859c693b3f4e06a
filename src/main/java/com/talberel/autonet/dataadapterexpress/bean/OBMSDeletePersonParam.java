/*
 * Holds a list of person ID strings as a serializable parameter. It renders the list two ways:
 * toString gives a brace-wrapped form built by listToString, and getUrlEncodedParam gives a single
 * "personIds=" line.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@Keep
public class OBMSDeletePersonParam implements Serializable{
    public List<String> personIds;

    public OBMSDeletePersonParam() {
    }

    public List<String> getPersonIds() {
        return this.personIds;
    }


    public void setPersonIds(List personIds) {
        this.personIds = personIds;
    }

    /**
     * Joins elements as "[a,b]". Each element's toString plus a comma is appended, then the last
     * comma is deleted before the closing bracket. A null or empty list returns "[]" early, so the
     * delete never cuts the opening bracket. Each element must be non-null, because toString is
     * called on it.
     */
    public String listToString(List list) {
        if (list != null && list.size() != 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                sb.append(iterator.next().toString() + ",");
            }
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");
            return sb.toString();
        } else {
            return "[]";
        }
    }

    @Override
    public String toString() {
        return "{" +
                "personIds:" + listToString(this.personIds) +
                "}";
    }

    public OBMSDeletePersonParam(List personIds) {
        this.personIds = personIds;
    }

    /**
     * Concatenates the list object itself, so the text after "=" is the list's own toString rather
     * than listToString's form. A null list yields "personIds=null", and the result ends with a
     * newline.
     */
    public String getUrlEncodedParam(){
        StringBuilder sb = new StringBuilder();

        sb.append("personIds="+this.personIds).append("\n");

        return sb.toString();
    }
}
