/*
 * Stand-in for the Aurora IMUI library (cn.jiguang.imui), which no reachable registry serves.
 * The app only names this type in OnMenuClickListener.onSendFiles; no member of it is used.
 */
package cn.jiguang.imui.chatinput.model;

/**
 * Empty in this stub, unlike the library's FileItem, which carries the file's path.
 */
public class FileItem {
}
