package jsevent;

/**
 * Posted when the progress of the current task changes; receivers re-read it from the task manager.
 */
public class TaskProgressEvent {
}
