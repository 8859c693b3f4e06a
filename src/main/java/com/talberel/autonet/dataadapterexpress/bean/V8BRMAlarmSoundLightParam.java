/*
 * Bundles a list of channel IDs with a command string as a serializable request object.
 * getUrlEncodedParam and toString render the same two fields in different text layouts, and
 * neither the constructors nor the setters check or copy their arguments.
 */
package com.talberel.autonet.dataadapterexpress.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class V8BRMAlarmSoundLightParam implements Serializable {

    /**
     * 	通道ID
     */
    public List<String> channelIds;
    /**
     * 	报警命令
     */
    public String command;

    public V8BRMAlarmSoundLightParam() {
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public String getCommand() {
        return command;
    }

    /**
     * Produces two key=value lines, each ending in a newline. channelIds goes through the list's
     * own toString, so a null list prints null here where toString prints [].
     */
    public String getUrlEncodedParam(){
        StringBuilder sb = new StringBuilder();
        sb.append("channelIds=").append(channelIds).append("\n");
        sb.append("command=").append(command).append("\n");
        return sb.toString();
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

    public void setChannelIds(List<String> channelIds) {
        this.channelIds = channelIds;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    @Override
    public String toString() {
        return "{"
                + "channelIds:" + listToString(channelIds)
                + ",command:" + command
                + "}";
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this object.
     */
    public V8BRMAlarmSoundLightParam(List<String> channelIds, String command) {
        this.channelIds = channelIds;
        this.command = command;
    }
}
