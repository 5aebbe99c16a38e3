// Stand-in for JPTabBar's @NorIcons annotation (com.jpeng:JPTabBar, not served by any registry).
package com.jpeng.jptabbar.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static field of the hosting Activity holding the icons of the tabs not selected
 * (an int[] of drawable ids); JPTabBar reads it reflectively.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NorIcons {
}
