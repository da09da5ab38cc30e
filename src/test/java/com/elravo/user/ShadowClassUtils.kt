/*
 * Lets ARouter.init find route classes under Robolectric by scanning compiled classes on disk.
 */
package com.elravo.user

import android.content.Context
import com.alibaba.android.arouter.utils.ClassUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/** The host's part under Robolectric: lists route classes from target/classes, where a device lists them from its dex files. */
@Implements(ClassUtils::class)
class ShadowClassUtils {
    companion object {
        /**
         * Only the package's own folder is listed, not subfolders: routes with
         * ARouter$$Root$$im.class gives com.alibaba.android.arouter.routes.ARouter$$Root$$im. A
         * missing folder makes the !! throw.
         */
        @JvmStatic
        @Implementation
        fun getFileNameByPackageName(context: Context, packageName: String): Set<String> =
            File("target/classes/" + packageName.replace('.', '/')).list()!!.filter { it.endsWith(".class") }.map { packageName + "." + it.removeSuffix(".class") }.toSet()
    }
}
