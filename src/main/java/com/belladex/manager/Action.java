/*
 * A unit of work that BellaDex either runs at once or queues.
 */
package com.belladex.manager;

interface Action {

	void execute();
}
