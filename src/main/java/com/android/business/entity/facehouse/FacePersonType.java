/*
 * Pairs a person-type identifier with its name, both strings, each with a plain getter and setter
 * and no checks.
 */
package com.android.business.entity.facehouse;

import java.io.Serializable;

public class FacePersonType implements Serializable {
    private String personTypeId;
    private String personTypeName;

    public String getPersonTypeId() {
        return personTypeId;
    }

    public void setPersonTypeId(String personTypeId) {
        this.personTypeId = personTypeId;
    }

    public String getPersonTypeName() {
        return personTypeName;
    }

    public void setPersonTypeName(String personTypeName) {
        this.personTypeName = personTypeName;
    }
}
