/*
 * Creates the presenter and model that BaseActivity and BaseFragment declare as type arguments,
 * returning null in every case it cannot handle.
 */
package com.obbedex.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按子类声明的泛型参数创建实例（BaseActivity / BaseFragment 共用）
 */
final class TUtil {

    private TUtil() {
    }

    /**
     * 取 o 的直接父类的第 i 个类型参数并实例化；没有类型参数或无法创建时返回 null
     */
    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        // Looks only one level up: for A extends BaseActivity<P, M> it gets P and M, but for B
        // extends A the superclass A is not parameterized, so the result is null.
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        // A type variable or a parameterized type such as List<X> is not a Class, so it also
        // yields null.
        if (i >= args.length || !(args[i] instanceof Class)) {
            return null;
        }
        try {
            // Needs a no-argument constructor; an inaccessible or throwing constructor raises a
            // ReflectiveOperationException, which becomes null.
            return (T) ((Class<?>) args[i]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
