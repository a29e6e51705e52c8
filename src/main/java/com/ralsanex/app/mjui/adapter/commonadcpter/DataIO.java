/*
 * Declares list-style operations on a collection of T elements: adding, replacing and removing by
 * element or by index, plus queries for size, membership, a single position and all contents.
 */
package com.ralsanex.app.mjui.adapter.commonadcpter;

import java.util.List;

public interface DataIO <T>{
    void add(T elem);
    void addAll(List<T> elements);
    void replace(T oldElem, T newElem);
    void replaceAll(List<T> elements);
    void addAt(int index, T elem);
    void addAllAt(int index, List<T> elements);
    void replaceAt(int index, T elem);
    void remove(T elem);
    void removeAll(List<T> elements);
    void removeAt(int index);
    void clear();
    boolean contains(T elem);
    int getSize();
    List<T> getAll();
    T get(int pos);
}
