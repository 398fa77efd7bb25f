/*
 * Describes a target class through its entries and a parent descriptor, forming a chain.
 */
package app.descriptor;

import app.core.model.Entry;

public interface ClassDescriptor {
    Class<?> getTargetClass();

    Entry[] getEntries();

    ClassDescriptor getParent();
}
