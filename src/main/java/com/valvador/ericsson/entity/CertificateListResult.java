/*
 * A list of entities, each pairing a certUrl string with a name string, both exposed only through
 * getters.
 */
package com.valvador.ericsson.entity;

import java.util.List;

public class CertificateListResult {
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public static class EntitiesBean {
        private String certUrl;
        private String name;

        public String getCertUrl() {
            return certUrl;
        }

        public String getName() {
            return name;
        }
    }
}
