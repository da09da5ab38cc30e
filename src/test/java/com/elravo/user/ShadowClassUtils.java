package com.elravo.user;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** The host's part under Robolectric: lists route classes from target/classes, where a device lists them from its dex files. */
@Implements(ClassUtils.class)
public class ShadowClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) {
        Set<String> names = new HashSet<>();
        for (String f : new File("target/classes/" + packageName.replace('.', '/')).list()) {
            if (f.endsWith(".class")) names.add(packageName + "." + f.substring(0, f.length() - 6));
        }
        return names;
    }
}
