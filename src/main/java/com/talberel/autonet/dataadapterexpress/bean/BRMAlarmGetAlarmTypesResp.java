/*
 * Groups types two levels down: data.groups holds groups with a name and id, and each group lists
 * its alarm types as id and name pairs.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import java.util.List;

public class BRMAlarmGetAlarmTypesResp {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<GroupsBean> groups;

        public static class GroupsBean {
            public String groupName;
            public String groupId;
            public List<AlarmTypesBean> alarmTypes;

            public static class AlarmTypesBean {
                public String alarmTypeId;
                public String alarmTypeName;
            }
        }
    }
}
