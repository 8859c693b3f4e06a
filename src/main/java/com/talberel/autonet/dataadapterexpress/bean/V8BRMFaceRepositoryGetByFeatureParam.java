/*
 * Filters a face repository search by repository, person type ids, name, cert number, age range
 * and gender, with paging.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class V8BRMFaceRepositoryGetByFeatureParam {
    public String repositoryId;
    public List<String> personTypeIds;
    public String personName;
    public String certNo;
    public String beginAge;
    public String endAge;
    public String gender;
    public String page;
    public String pageSize;
}
