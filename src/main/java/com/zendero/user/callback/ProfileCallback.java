package com.zendero.user.callback;

/**
 * Looks up an organization by name, or renames the organization.
 */
public interface ProfileCallback {
    void loadOrganizationByName(String token, String name);

    void renameOrganization(String token, String name);
}
