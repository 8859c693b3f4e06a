/*
 * Builds a tree of CustomGroup, CustomDevice and CustomChannel objects in one forward pass of a
 * pull parser. Open groups sit on a stack so each new element attaches to the innermost one. A
 * single current device catches channels nested inside it.
 */
package com.android.business.adapter.userexp;

import android.util.Xml;

import com.android.business.entity.CustomChannel;
import com.android.business.entity.CustomDevice;
import com.android.business.entity.CustomGroup;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reads the user's view file (view.xml): nested Group elements holding Device and Channel
 * elements, each with id and name attributes. Returns the root group.
 */
public class ViewXMLPullParser {

    public static CustomGroup parser(InputStream inputStream) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        CustomGroup root = null;
        // Pushed on each Group start and popped on each Group end, so the head is the innermost
        // open group.
        LinkedList<CustomGroup> groups = new LinkedList<>();
        CustomDevice device = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                // Tags match case-insensitively, but the id and name attributes must be spelled
                // exactly and without a namespace; a missing one comes back null.
                String id = parser.getAttributeValue(null, "id");
                String name = parser.getAttributeValue(null, "name");
                if ("Group".equalsIgnoreCase(tag)) {
                    CustomGroup group = newGroup(id, name);
                    // The first Group opened becomes the root. Later groups are added to their
                    // parent before being pushed, so the nesting in the file is kept in the tree.
                    if (groups.isEmpty()) {
                        root = group;
                    } else {
                        groups.peek().groupList.add(group);
                    }
                    groups.push(group);
                } else if ("Device".equalsIgnoreCase(tag) && !groups.isEmpty()) {
                    // A Device or Channel met before any Group has opened is skipped by the
                    // isEmpty checks. The id serves as both uuid and serial code.
                    device = new CustomDevice();
                    device.setUuid(id);
                    device.setSnCode(id);
                    device.setName(name);
                    device.channelList = new ArrayList<>();
                    groups.peek().deviceList.add(device);
                } else if ("Channel".equalsIgnoreCase(tag) && !groups.isEmpty()) {
                    CustomChannel channel = new CustomChannel();
                    channel.setUuid(id);
                    channel.setChnSncode(id);
                    channel.setName(name);
                    // Example: Group a holds Device d with Channel c, then Channel e after d
                    // closes. c goes to d's channel list with d as parent, and e goes to a's
                    // channel list.
                    if (device != null) {
                        channel.parentDevice = device;
                        channel.setDeviceUuid(device.getUuid());
                        device.channelList.add(channel);
                    } else {
                        groups.peek().channelList.add(channel);
                    }
                }
            } else if (event == XmlPullParser.END_TAG) {
                if ("Group".equalsIgnoreCase(parser.getName())) {
                    groups.pop();
                } else if ("Device".equalsIgnoreCase(parser.getName())) {
                    // Clearing the device at its end tag stops later sibling channels from
                    // attaching to it.
                    device = null;
                }
            }
        }
        return root;
    }

    private static CustomGroup newGroup(String id, String name) {
        CustomGroup group = new CustomGroup();
        group.setUuid(id);
        group.setGroupId(id);
        group.setGroupName(name);
        group.groupList = new ArrayList<>();
        group.deviceList = new ArrayList<>();
        group.channelList = new ArrayList<>();
        return group;
    }
}
