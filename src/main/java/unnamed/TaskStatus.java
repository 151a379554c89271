package unnamed;

public enum TaskStatus { Pending, Running, Succeeded, Failed, Skipped; TaskStatus() {} }
