// Stand-in for PermissionGen (com.lovedise:permissiongen), which no registry reachable here serves.
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the no-argument method for when the permissions asked for with requestCode are not all
 * granted; the app hands PermissionGen no permission result, so this stand-in never calls it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionFail {
    int requestCode();
}
