/*
 * Holds a single public, mutable name field with a preset default.
 */
package com.ralsanex.app.mjui;

/**
 * 文件实体
 */
public class FileNode {
    public String name = "666";
}
