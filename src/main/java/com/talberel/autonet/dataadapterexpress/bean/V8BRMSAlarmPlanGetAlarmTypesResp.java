/*
 * Models a response holding an int code, a description and a data object whose results form a
 * four-level tree. DataBean lists ResultsBean entries, each ResultsBean lists GroupsBean entries,
 * and each GroupsBean lists AlarmTypesBean id-name pairs. Each level that owns a list renders it
 * through its own copy of listToString, which calls toString on every element, so printing the
 * root walks the whole tree depth-first. All the classes are serializable, with public fields and
 * pass-through getters and setters, and nothing is validated or copied.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class V8BRMSAlarmPlanGetAlarmTypesResp implements Serializable {

    /**
     * code : 0
     * desc : string
     * data : {"results":[{"sourceTypeId":"string","sourceTypeName":"string","groups":[{"groupId":"string","groupName":"string","alarmTypes":[{"alarmTypeId":"string","alarmTypeName":"string"}]}]}]}
     */

    public int code;
    public String desc;
    /**
     * May stay null, for example after the no-argument constructor. toString then prints data:null
     * and getData returns null, so callers must check it before reaching results.
     */
    public DataBean data;

    /**
     * Leaves code at 0 and desc and data null until setters or direct field writes fill them.
     */
    public V8BRMSAlarmPlanGetAlarmTypesResp() {
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * String concatenation calls data.toString() when data is set, which starts the recursive
     * render of the tree, and inserts null otherwise. desc is also inserted without quotes.
     */
    @Override
    public String toString() {
        return "{"
                + "code:" + code
                + ",desc:" + desc
                + ",data:" + data
                + "}";
    }

    public V8BRMSAlarmPlanGetAlarmTypesResp(int code, String desc, DataBean data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    /**
     * Wraps the results list. Serializing it works only if the assigned list object and every
     * element are serializable, because the field's static type is the List interface.
     */
    public static class DataBean implements Serializable {

        /**
         * toString does not tell null from empty here and prints [] for both.
         */
        public List<ResultsBean> results;

        public DataBean() {
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * ResultsBean and GroupsBean each hold their own copy of this helper, so a format change
         * must be made in all three to keep nested output consistent. Two results render as
         * [{...},{...}] with no space after the comma.
         */
        public String listToString(List<?> list) {
            if (list != null && list.size() != 0) {
                // Reached only for a non-empty list, so the loop always leaves a trailing comma
                // for the delete below to strip: [A,B, becomes [A,B and then [A,B].
                StringBuffer sb = new StringBuffer();
                sb.append("[");
                for (Object o : list) {
                    sb.append(o.toString()).append(",");
                }
                // drop the trailing separator
                sb.delete(sb.length() - 1, sb.length());
                sb.append("]");
                return sb.toString();
            } else {
                return "[]";
            }
        }

        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        @Override
        public String toString() {
            return "{"
                    + "results:" + listToString(results)
                    + "}";
        }

        public DataBean(List<ResultsBean> results) {
            this.results = results;
        }

        /**
         * Middle level of the tree. One group holding one alarm type renders as
         * {sourceTypeId:S,sourceTypeName:N,groups:[{groupId:G,groupName:H,alarmTypes:[{alarmTypeId:A,alarmTypeName:B}]}]}.
         */
        public static class ResultsBean implements Serializable {
            /**
             * sourceTypeId : string
             * sourceTypeName : string
             * groups : [{"groupId":"string","groupName":"string","alarmTypes":[{"alarmTypeId":"string","alarmTypeName":"string"}]}]
             */

            public String sourceTypeId;
            public String sourceTypeName;
            /**
             * A null entry in groups makes toString throw NullPointerException through
             * listToString, while a null list just prints [].
             */
            public List<GroupsBean> groups;

            public ResultsBean() {
            }

            public List<GroupsBean> getGroups() {
                return groups;
            }

            public String getSourceTypeId() {
                return sourceTypeId;
            }

            public String getSourceTypeName() {
                return sourceTypeName;
            }

            public String listToString(List<?> list) {
                if (list != null && list.size() != 0) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("[");
                    for (Object o : list) {
                        sb.append(o.toString()).append(",");
                    }
                    // drop the trailing separator
                    sb.delete(sb.length() - 1, sb.length());
                    sb.append("]");
                    return sb.toString();
                } else {
                    return "[]";
                }
            }

            public void setGroups(List<GroupsBean> groups) {
                this.groups = groups;
            }

            public void setSourceTypeId(String sourceTypeId) {
                this.sourceTypeId = sourceTypeId;
            }

            public void setSourceTypeName(String sourceTypeName) {
                this.sourceTypeName = sourceTypeName;
            }

            @Override
            public String toString() {
                return "{"
                        + "sourceTypeId:" + sourceTypeId
                        + ",sourceTypeName:" + sourceTypeName
                        + ",groups:" + listToString(groups)
                        + "}";
            }

            /**
             * Stores the caller's list reference directly, so edits made to that list after
             * construction change this object too.
             */
            public ResultsBean(String sourceTypeId, String sourceTypeName, List<GroupsBean> groups) {
                this.sourceTypeId = sourceTypeId;
                this.sourceTypeName = sourceTypeName;
                this.groups = groups;
            }

            /**
             * Innermost container. Its toString is what ResultsBean's listToString emits for each
             * group, and its alarmTypes list holds leaves that render as
             * {alarmTypeId:...,alarmTypeName:...}.
             */
            public static class GroupsBean implements Serializable {
                /**
                 * groupId : string
                 * groupName : string
                 * alarmTypes : [{"alarmTypeId":"string","alarmTypeName":"string"}]
                 */

                public String groupId;
                public String groupName;
                /**
                 * A null list and an empty one both render as alarmTypes:[].
                 */
                public List<AlarmTypesBean> alarmTypes;

                public GroupsBean() {
                }

                public List<AlarmTypesBean> getAlarmTypes() {
                    return alarmTypes;
                }

                public String getGroupId() {
                    return groupId;
                }

                public String getGroupName() {
                    return groupName;
                }

                /**
                 * Formats alarmTypes. As in the other copies, a null element throws
                 * NullPointerException and elements are separated by a bare comma.
                 */
                public String listToString(List<?> list) {
                    if (list != null && list.size() != 0) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("[");
                        for (Object o : list) {
                            sb.append(o.toString()).append(",");
                        }
                        // drop the trailing separator
                        sb.delete(sb.length() - 1, sb.length());
                        sb.append("]");
                        return sb.toString();
                    } else {
                        return "[]";
                    }
                }

                public void setAlarmTypes(List<AlarmTypesBean> alarmTypes) {
                    this.alarmTypes = alarmTypes;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                /**
                 * Called once per group by ResultsBean's listToString, so these braces nest
                 * directly inside the groups brackets.
                 */
                @Override
                public String toString() {
                    return "{"
                            + "groupId:" + groupId
                            + ",groupName:" + groupName
                            + ",alarmTypes:" + listToString(alarmTypes)
                            + "}";
                }

                public GroupsBean(String groupId, String groupName, List<AlarmTypesBean> alarmTypes) {
                    this.groupId = groupId;
                    this.groupName = groupName;
                    this.alarmTypes = alarmTypes;
                }

                /**
                 * Leaf of the tree with no list and so no listToString. Both fields are plain
                 * strings passed through unchanged.
                 */
                public static class AlarmTypesBean implements Serializable {
                    /**
                     * alarmTypeId : string
                     * alarmTypeName : string
                     */

                    public String alarmTypeId;
                    public String alarmTypeName;

                    public AlarmTypesBean() {
                    }

                    public String getAlarmTypeId() {
                        return alarmTypeId;
                    }

                    public String getAlarmTypeName() {
                        return alarmTypeName;
                    }

                    public void setAlarmTypeId(String alarmTypeId) {
                        this.alarmTypeId = alarmTypeId;
                    }

                    public void setAlarmTypeName(String alarmTypeName) {
                        this.alarmTypeName = alarmTypeName;
                    }

                    /**
                     * Values are printed unquoted, e.g. {alarmTypeId:A1,alarmTypeName:Door}.
                     */
                    @Override
                    public String toString() {
                        return "{"
                                + "alarmTypeId:" + alarmTypeId
                                + ",alarmTypeName:" + alarmTypeName
                                + "}";
                    }

                    public AlarmTypesBean(String alarmTypeId, String alarmTypeName) {
                        this.alarmTypeId = alarmTypeId;
                        this.alarmTypeName = alarmTypeName;
                    }
                }
            }
        }
    }
}
