package com.jalbefen.engine.bpm.common.model;

import org.activiti.bpmn.model.Artifact;

/**
 * Description: 群组
 */
public class Group extends Artifact {

	/**
	 * The converter keeps the name as the extension attribute "name", without a namespace.
	 */
	public String getName() {
		return getAttributeValue(null, "name");
	}

	@Override
	public Group clone() {
		Group clone = new Group();
		clone.setValues(this);
		return clone;
	}

}
